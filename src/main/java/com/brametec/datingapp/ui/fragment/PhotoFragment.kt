package com.brametec.datingapp.ui.fragment

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import com.brametec.datingapp.R
import com.brametec.datingapp.ui.activity.SignUpActivity
import java.io.File

/**
 * Sign-up step 6: tapping the image takes a photo with the camera app; a photo is needed before
 * the flow moves on to step 7.
 */
class PhotoFragment : Fragment() {

    private var signUpActivity: SignUpActivity? = null
    private var photoUri: Uri? = null
    private var hasPhoto = false

    /**
     * Starts MediaStore.ACTION_IMAGE_CAPTURE with photoUri as its output; true once the camera
     * has saved the photo there.
     */
    private val takePicture = registerForActivityResult(ActivityResultContracts.TakePicture()) { saved ->
        if (saved) {
            hasPhoto = true
            requireView().findViewById<ImageView>(R.id.image_photo).apply {
                // The uri is the same on every retake: clear it first so the new photo is read.
                setImageURI(null)
                setImageURI(photoUri)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_photo, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        signUpActivity = activity as SignUpActivity?
        requireView().findViewById<ImageView>(R.id.image_photo).setOnClickListener {
            // The camera app writes into the cache through XFileProvider (res/xml/file_paths).
            val file = File(requireContext().cacheDir, "photo.jpg")
            photoUri = FileProvider.getUriForFile(requireContext(), "com.brametec.datingapp.fileprovider", file)
            takePicture.launch(photoUri)
        }

        requireView().findViewById<Button>(R.id.btn_continue).setOnClickListener {
            if (!hasPhoto) {
                Toast.makeText(view.context, "The photo cannot be empty", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            signUpActivity!!.changeStep(7)
        }

    }

}

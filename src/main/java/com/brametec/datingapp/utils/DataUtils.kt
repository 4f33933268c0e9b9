/*
 * Supplies fixed lists for profiles and sign-up. The tests read them directly: names gives the
 * grid's card order, and ages gives the entries of the sign-up age picker.
 */
package com.brametec.datingapp.utils

import com.brametec.datingapp.R

/**
 * Fixed profile data: say and headImg hold one entry per name; MainFragment picks height, state
 * and income at random.
 */
class DataUtils {

    /**
     * Six names; HomeTest expects one grid card per name, in this order.
     */
    val names = arrayOf("Amelia", "Sophie", "Grace", "Chloe", "Emma", "Lily")

    val say = arrayOf(
        "Coffee first, then adventures.",
        "Looking for someone to share long walks and bad jokes.",
        "Bookworm who loves the sea.",
        "Weekend hiker, weekday baker.",
        "Music, movies and a good laugh.",
        "Let's travel the world together."
    )

    val headImg = arrayOf(
        R.drawable.image_head_1,
        R.drawable.image_head_2,
        R.drawable.image_head_3,
        R.drawable.image_head_4,
        R.drawable.image_head_5,
        R.drawable.image_head_6
    )

    val height = arrayOf("158cm", "162cm", "165cm", "168cm", "170cm", "175cm")

    val state = arrayOf("Single", "Divorced", "Widowed", "Separated")

    val income = arrayOf("Under \$20k", "\$20k-\$50k", "\$50k-\$100k", "Over \$100k")

    /**
     * 43 entries, where index i holds 18 + i as text: index 0 is "18" and index 42 is "60".
     */
    val ages = Array(43) { (18 + it).toString() }

}

/*
 * Subclasses FileProvider without overrides, so it inherits FileProvider's content URI file
 * sharing unchanged.
 */
package com.brametec.datingapp

import androidx.core.content.FileProvider

class XFileProvider : FileProvider()

package com.tellalia.core.base

import androidx.lifecycle.AndroidViewModel
import com.blankj.utilcode.util.Utils

/**
 * An AndroidViewModel on the app's Application, so ViewModelProvider's default factory builds
 * subclasses through their (Application) constructor.
 */
open class BaseViewModel : AndroidViewModel(Utils.getApp())

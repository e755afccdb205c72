// Stand-in for edmodo's image cropping screen (com.theartofdev.edmodo.cropper), which can't be had
// here: a plain activity.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;

public class CropImageActivity extends Activity {
}

// Stand-in for RxPermissions' helper fragment (com.tbruyelle.rxpermissions), which can't be had
// here: a plain fragment; the permission calls made on it are the platform's own.
package com.tbruyelle.rxpermissions;

import android.app.Fragment;

public class RxPermissionsFragment extends Fragment {
}

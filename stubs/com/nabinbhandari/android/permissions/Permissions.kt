// Stand-in replacement for the Android-Permissions library (com.nabinbhandari.android.permissions),
// written for this project; it covers only what the app calls.
package com.nabinbhandari.android.permissions

import android.content.Context
import android.content.pm.PackageManager

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

abstract class PermissionHandler {
    /** Called when every requested permission is granted. */
    abstract fun onGranted()

    /** Called with the permissions that were not granted. */
    open fun onDenied(context: Context?, deniedPermissions: ArrayList<String>?) {}
}

object Permissions {
    /** Unused beyond the signature. */
    class Options

    /**
     * Runs onGranted at once when every permission is held; otherwise asks the calling activity
     * for the missing ones through a headless fragment, which reports the answer.
     */
    @JvmStatic
    fun check(context: Context, permissions: Array<String>, rationale: String?, options: Options?,
              handler: PermissionHandler) {
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            handler.onGranted()
            return
        }
        (context as FragmentActivity).supportFragmentManager.beginTransaction()
            .add(PermissionsFragment().also {
                it.permissions = missing.toTypedArray()
                it.handler = handler
            }, null)
            .commitNowAllowingStateLoss()
    }
}

/**
 * Headless fragment that asks for the missing permissions once and reports the result. One that
 * the system recreates has lost its handler and only removes itself.
 */
class PermissionsFragment : Fragment() {
    internal var permissions = arrayOf<String>()
    internal var handler: PermissionHandler? = null

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        if (handler == null) remove() else requestPermissions(permissions, REQUEST_CODE)
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        remove()
        val denied = ArrayList(permissions.filterIndexed { i, _ -> grantResults[i] != PackageManager.PERMISSION_GRANTED })
        if (grantResults.isNotEmpty() && denied.isEmpty()) handler?.onGranted() else handler?.onDenied(context, denied)
    }

    private fun remove() {
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }

    private companion object {
        const val REQUEST_CODE = 42
    }
}

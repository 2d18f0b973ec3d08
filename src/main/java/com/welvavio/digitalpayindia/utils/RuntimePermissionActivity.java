/*
 * Base activity that requests a group of runtime permissions and calls the subclass's
 * onPermissionsGranted once every permission in the group is granted. The callback runs either at
 * once, if all are already held, or from onRequestPermissionsResult after the system dialog.
 * requestAppPermissions must be called only after this class's onCreate has run, because the
 * message map is created there.
 */
package com.welvavio.digitalpayindia.utils;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;

/**
 * this class contains all runtime permission utils
 */

public abstract class RuntimePermissionActivity extends AppCompatActivity {

    /**
     * Maps each request code to the message string resource shown in the rationale snackbar for
     * that code.
     */
    private SparseIntArray mErrorString;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here, so calling requestAppPermissions before super.onCreate would fail on a
        // null map.
        mErrorString = new SparseIntArray();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum stays 0 only if every
        // result is granted. For example, results [0, -1] sum to -1, and no callback is made.
        int permissionCheck = 0;
        for (int grantresult : grantResults) {

            permissionCheck += grantresult;
        }
        // An empty result array, as when the request is cancelled, is excluded by the length
        // check. A denial calls nothing.
        if ((grantResults.length > 0) && permissionCheck == PackageManager.PERMISSION_GRANTED) {
            onPermissionsGranted(requestCode);
        }
    }

    /**
     * @param requestedPermissions Array containg list of requested permissions
     * @param messageId            Message Id to be shown in case some permission has been denied
     * @param requestCode          Request Code for the requestd Permission
     */
    public void requestAppPermissions(final String[] requestedPermissions, int messageId,
                                      final int requestCode) {
        mErrorString.put(requestCode, messageId);
        // Sums the current permission states in the same way, so any permission not yet held makes
        // the total non-zero.
        int permissionCheck = PackageManager.PERMISSION_GRANTED;
        boolean shouldShowRequestPermissionRationale = false;
        for (String permission : requestedPermissions) {
            permissionCheck = permissionCheck + ContextCompat.checkSelfPermission(this, permission);
            // A rationale is shown if the system says it should be for at least one permission in
            // the group.
            shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale ||
                    ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
        }
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            if (shouldShowRequestPermissionRationale) {
                // The snackbar stays until dismissed, and the permission request is sent only when
                // the user taps GRANT.
                Snackbar.make(findViewById(android.R.id.content), messageId, Snackbar.LENGTH_INDEFINITE)
                        .setAction("GRANT", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ActivityCompat.requestPermissions(RuntimePermissionActivity.this, requestedPermissions, requestCode);
                            }
                        })
                        .show();
            } else {
                ActivityCompat.requestPermissions(this, requestedPermissions, requestCode);
            }
        } else {
            // When everything is already held, the callback runs right away, with no dialog.
            onPermissionsGranted(requestCode);
        }
    }

    public abstract void onPermissionsGranted(int requestCode);

}

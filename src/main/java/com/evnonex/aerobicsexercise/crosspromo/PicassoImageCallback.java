/*
 * Makes imageView visible when Picasso finishes loading into it, on success and on error alike;
 * imageView must be set before the callback is used.
 */
package com.evnonex.aerobicsexercise.crosspromo;

import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Callback;

public class PicassoImageCallback implements Callback {

    public ImageView imageView;

    @Override
    public void onSuccess() {

        imageView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError() {

        imageView.setVisibility(View.VISIBLE);
    }
}

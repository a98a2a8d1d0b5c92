// Stand-in for subsampling-scale-image-view's SubsamplingScaleImageView: an ImageView showing the
// given Bitmap, fitted or centre-cropped. Only the members this app calls.
package com.davemorrissey.labs.subscaleview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SubsamplingScaleImageView extends ImageView {
    public static final int SCALE_TYPE_CENTER_CROP = 2;
    /** Largest zoom allowed; kept as a value, this view does not zoom. */
    private float maxScale = 2f;

    public SubsamplingScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxScale(float maxScale) {
        this.maxScale = maxScale;
    }

    /** 2 fills the view (centre crop); any other type fits the whole image inside it. */
    public void setMinimumScaleType(int scaleType) {
        setScaleType(scaleType == SCALE_TYPE_CENTER_CROP ? ScaleType.CENTER_CROP : ScaleType.FIT_CENTER);
    }

    public void setImage(ImageSource source) {
        setImageBitmap(source.bitmap);
    }
}

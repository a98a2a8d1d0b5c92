// Stand-in for Glide's CenterCrop: marks a load to fill its view, cropping the overflow.
package com.bumptech.glide.load.resource.bitmap;

public class CenterCrop {
}

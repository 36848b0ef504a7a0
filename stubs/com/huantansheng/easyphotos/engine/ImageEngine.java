// Stand-in for EasyPhotos' ImageEngine: the image loader an app hands to the picker; the system picker used here draws its own thumbnails, so it asks nothing of it.
package com.huantansheng.easyphotos.engine;

public interface ImageEngine {
}

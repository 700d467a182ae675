/*
 * Supplies the models to preload for a list position, and a request builder for each model.
 */
package com.bumptech.glide;

import java.util.List;

public interface ListPreloader$PreloadModelProvider<U> {
    List<U> getPreloadItems(int i);

    RequestBuilder getPreloadRequestBuilder(U u);
}

/* Stand-in for GalleryPick (com.yancy.gallerypick:gallerypick), which no registry serves: the settings of a pick, built with a chaining Builder. */
package com.yancy.gallerypick.config;

import com.yancy.gallerypick.inter.IHandlerCallBack;
import com.yancy.gallerypick.inter.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Settings of a pick. A config and its {@link Builder} share one state: a setter called on
 * {@link #getBuilder()} changes the config already built, and a setter called twice keeps the last
 * value.
 */
public class GalleryConfig {

    ImageLoader imageLoader;
    IHandlerCallBack iHandlerCallBack;
    String provider;
    List<String> pathList = new ArrayList<>();
    boolean multiSelect;
    int maxSize = 9;
    boolean crop;
    float aspectRatioX = 1;
    float aspectRatioY = 1;
    int maxWidth = 500;
    int maxHeight = 500;
    boolean isShowCamera;
    boolean isOpenCamera;
    String filePath = "/Gallery/Pictures";

    private final Builder builder;

    private GalleryConfig(Builder builder) {
        this.builder = builder;
    }

    /** The builder of this config; its setters change this config. */
    public Builder getBuilder() {
        return builder;
    }

    public static class Builder {
        private final GalleryConfig config = new GalleryConfig(this);

        public Builder imageLoader(ImageLoader imageLoader) {
            config.imageLoader = imageLoader;
            return this;
        }

        public Builder iHandlerCallBack(IHandlerCallBack iHandlerCallBack) {
            config.iHandlerCallBack = iHandlerCallBack;
            return this;
        }

        /** Authority of the app's androidx FileProvider, used for the camera's output file. */
        public Builder provider(String provider) {
            config.provider = provider;
            return this;
        }

        /** Paths already chosen (the caller's list; kept as given). */
        public Builder pathList(List<String> pathList) {
            config.pathList = pathList;
            return this;
        }

        public Builder multiSelect(boolean multiSelect) {
            config.multiSelect = multiSelect;
            return this;
        }

        public Builder multiSelect(boolean multiSelect, int maxSize) {
            config.multiSelect = multiSelect;
            config.maxSize = maxSize;
            return this;
        }

        /** Most pictures one multi-select pick returns. */
        public Builder maxSize(int maxSize) {
            config.maxSize = maxSize;
            return this;
        }

        /** Crop single picks to aspect 1:1 and at most 500x500 (see the other overload). */
        public Builder crop(boolean crop) {
            config.crop = crop;
            return this;
        }

        /** Crop single picks centrally to aspectRatioX:aspectRatioY, scaled to at most maxWidth x maxHeight. */
        public Builder crop(boolean crop, float aspectRatioX, float aspectRatioY, int maxWidth, int maxHeight) {
            config.crop = crop;
            config.aspectRatioX = aspectRatioX;
            config.aspectRatioY = aspectRatioY;
            config.maxWidth = maxWidth;
            config.maxHeight = maxHeight;
            return this;
        }

        /** Offer the camera next to the gallery: the gallery chooser also lists the camera app. */
        public Builder isShowCamera(boolean isShowCamera) {
            config.isShowCamera = isShowCamera;
            return this;
        }

        /** open() goes straight to the camera instead of the gallery. */
        public Builder isOpenCamera(boolean isOpenCamera) {
            config.isOpenCamera = isOpenCamera;
            return this;
        }

        /** Folder, under the app's external Pictures folder, that photos and copies are saved in. */
        public Builder filePath(String filePath) {
            config.filePath = filePath;
            return this;
        }

        public GalleryConfig build() {
            return config;
        }
    }
}

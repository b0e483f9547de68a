package cn.elnelix.jfyd.v1.glide

// The app's image-loading names stand for Glide's roles: Glide, RequestManager, RequestBuilder.
typealias ImageLoader = com.bumptech.glide.Glide
typealias ImageRequestManager = com.bumptech.glide.RequestManager
typealias ImageRequestBuilder<T> = com.bumptech.glide.RequestBuilder<T>

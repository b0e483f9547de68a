package cn.elnelix.jfyd.image.glide

typealias ImageLoader = cn.elnelix.jfyd.v1.glide.ImageLoader

package cn.elnelix.jfyd.v1.media2

typealias ImageLoader = cn.elnelix.jfyd.v1.glide.ImageLoader

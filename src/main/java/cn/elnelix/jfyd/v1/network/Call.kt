package cn.elnelix.jfyd.v1.network

typealias Call<T> = retrofit2.Call<T>

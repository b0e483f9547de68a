/*
 * A base ViewModel that holds one LiveData of T. Subclasses fill it by implementing startLoadData
 * and calling setDataValue, and UI owners subscribe through addObserver. The main-thread coroutine
 * scope is cancelled in onCleared, which stops any work launched on it.
 */
package cn.elnelix.jfyd.jetpack

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import cn.nb.base.bus.LogUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

abstract class SuperViewModel<T> : ViewModel() {

    val TAG: String by lazy { this::class.java.simpleName }

    val mainScope: CoroutineScope by lazy { MainScope() }

    private val mLiveData by lazy { MutableLiveData<T>() }

    fun addObserver(owner: LifecycleOwner,observer: Observer<T>){
        mLiveData.observe(owner, observer)
    }

    abstract fun startLoadData(reqParam: Map<String,Any?>? = null)

    override fun onCleared() {
        super.onCleared()
        LogUtil.i(TAG,"onCleared()")
        mainScope.cancel()
    }

    fun setDataValue(data: T){
        // A LiveData value setter must run on the main thread.
        mLiveData.value = data
    }

}

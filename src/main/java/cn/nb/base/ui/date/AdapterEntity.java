package cn.nb.base.ui.date;

/**
 *  用于给MyBaseAdapter数据泛型使用(没有任何方法,仅为一个实现类存在,防止MyBaseAdapter别设置为任意类型)
 */
public interface AdapterEntity {}

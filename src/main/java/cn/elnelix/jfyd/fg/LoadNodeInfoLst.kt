package cn.elnelix.jfyd.fg

import cn.elnelix.jfyd.http.HttpService
import cn.elnelix.jfyd.model.fc.NodeInfo

/**
 * 加载节点的信息
 */
suspend fun loadNodeInfoLst(selDate:Long):List<NodeInfo>  =HttpService.getNodeInfoLst(selDate)

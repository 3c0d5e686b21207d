/*
 * Names each stage of the H5 container load chain. The string names are the action values sent by
 * WebContainerReporter and the keys of its description map.
 */
package com.sankuai.ngboss.baselibrary.utils

/**
 * H5链路指标数据埋点
 */
enum class WebContainerAction(private val actionName: String) {

    /**
     * WebContainerReporter starts a new trace id when it receives this stage's name.
     */
    WebContainerStartAction("WebContainer_Start"),
    WebContainerStartLoadAction("WebContainer_StartLoad"),
    WebContainerDidStartLoadAction("WebContainer_DidStartLoad"),
    WebContainerDidFinishLoadAction("WebContainer_DidFinishLoad"),
    WebContainerDidFailLoadStaticAction("WebContainer_DidFailLoadStatic"),
    WebContainerDomRenderFailAction("WebContainer_DomRenderFail"),
    WebContainerDidTerminateAction("WebContainer_DidTerminate"),
    WebContainerObjectiveOutAction("WebContainer_ObjectiveOut"),
    WebContainerEndAction("WebContainer_End");

    fun getActionName(): String {
        return actionName;
    }

}

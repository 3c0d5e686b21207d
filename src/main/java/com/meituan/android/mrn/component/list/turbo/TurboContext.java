/*
 * Forms one level of a scope chain used while building list nodes. Each context owns its variables
 * and new, empty node containers. The resolver, view manager, ar instance, node map, registries
 * and dispatcher are shared down the chain. create makes the root, createChild adds a level, and
 * resolveValue searches from the innermost scope outward, so an inner variable hides an outer one
 * of the same name.
 */
package com.meituan.android.mrn.component.list.turbo;

import android.text.TextUtils;

import com.facebook.react.bridge.Dynamic;
import com.facebook.react.uimanager.ar;
import com.meituan.android.mrn.component.list.event.ListEventDispatcher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * TurboList 上下文对象
 * 存储变量作用域、解析后的节点引用和视图管理器信息
 */
public class TurboContext {

  /**
   * This is null only for the root built by create, and it is where resolveValue stops climbing.
   */
  private final TurboContext parent;
  private final HashMap<String, Dynamic> variables;
  private final ValueResolver valueResolver;
  /**
   * Because this is a set, adding the same node twice keeps one entry, while the lists below keep
   * duplicates and insertion order.
   */
  private final Set<TurboNode> nodeSet;
  private final List<TurboNode> leafNodes;
  private final List<TurboNode> footerNodes;
  private final List<TurboNode> headerNodes;
  private final List<TurboNode> sectionNodes;
  private final TurboViewManager listInfo;
  private final ar uiManager;
  private final Map<String, TurboNode> nodeMap;
  private final TurboRegistry registry;
  private final ListEventDispatcher eventDispatcher;
  private final ViewTypeRegistry renderer;

  private TurboContext(
      TurboContext parent,
      HashMap<String, Dynamic> variables,
      ValueResolver valueResolver,
      Set<TurboNode> nodeSet,
      List<TurboNode> leafNodes,
      List<TurboNode> footerNodes,
      List<TurboNode> headerNodes,
      List<TurboNode> sectionNodes,
      TurboViewManager listInfo,
      ar uiManager,
      Map<String, TurboNode> nodeMap,
      TurboRegistry registry,
      ListEventDispatcher eventDispatcher,
      ViewTypeRegistry renderer) {
    this.parent = parent;
    this.variables = variables;
    this.valueResolver = valueResolver;
    this.nodeSet = nodeSet;
    this.leafNodes = leafNodes;
    this.footerNodes = footerNodes;
    this.headerNodes = headerNodes;
    this.sectionNodes = sectionNodes;
    this.listInfo = listInfo;
    this.uiManager = uiManager;
    this.nodeMap = nodeMap;
    this.registry = registry;
    this.eventDispatcher = eventDispatcher;
    this.renderer = renderer;
  }

  /**
   * 创建根上下文
   */
  public static TurboContext create(
      HashMap<String, Dynamic> variables,
      ValueResolver valueResolver,
      TurboViewManager listInfo,
      ar uiManager,
      Map<String, TurboNode> nodeMap,
      TurboRegistry registry,
      ListEventDispatcher eventDispatcher,
      ViewTypeRegistry renderer) {
    return new TurboContext(
        null, variables, valueResolver,
        new HashSet<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(),
        listInfo, uiManager, nodeMap, registry, eventDispatcher, renderer);
  }

  /**
   * 创建子上下文（继承父上下文的配置和服务，创建新的变量作用域和节点容器）
   */
  public static TurboContext createChild(TurboContext parent, HashMap<String, Dynamic> variables) {
    // The child takes the parent's service objects by reference, so every level sees the same node
    // map and registries. Its node containers start empty and hold none of the parent's nodes.
    return new TurboContext(
        parent, variables, parent.valueResolver,
        new HashSet<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(),
        parent.listInfo, parent.uiManager, parent.nodeMap, parent.registry,
        parent.eventDispatcher, parent.renderer);
  }

  /**
   * 带作用域链的值解析
   * 先在当前作用域查找，找不到则向父作用域查找
   */
  public Dynamic resolveValue(String varName, String propertyPath) {
    // A name that maps to null counts as absent, so the lookup moves on to the parent.
    Dynamic rootValue = variables.get(varName);
    if (rootValue == null) {
      // For example, if the child holds item and the parent holds data, resolveValue("data",
      // "a.b") misses in the child and resolves a.b in the parent. A name missing at every level
      // returns null.
      return parent != null ? parent.resolveValue(varName, propertyPath) : null;
    }
    // A null or empty path returns the variable itself; any other path is resolved against it.
    return TextUtils.isEmpty(propertyPath) ? rootValue : valueResolver.resolve(rootValue, propertyPath);
  }

  public void addNode(TurboNode node) {
    this.nodeSet.add(node);
  }

  public void addLeafNode(TurboNode node) { this.leafNodes.add(node); }

  public void addFooterNode(TurboNode node){this.footerNodes.add(node);}

  public void addSectionNode(TurboNode node){this.sectionNodes.add(node);}

  /**
   * This returns the live set, so changes made by callers affect this context.
   */
  public Set<TurboNode> getNodes() {
    return nodeSet;
  }

  public List<TurboNode> getLeafNodes() { return leafNodes; }

  public List<TurboNode> getFooterNodes(){return footerNodes;}

  public List<TurboNode> getSectionNodes(){return sectionNodes;}

  public List<TurboNode> getHeaderNodes(){return headerNodes;}

  public TurboViewManager getListInfo() {
    return listInfo;
  }

  public ar getUiManager() {
    return uiManager;
  }

  public TurboNode getNode(String nodeId) {
    return nodeMap.get(nodeId);
  }

  public TurboRegistry getRegistry() {
    return registry;
  }

  public ListEventDispatcher getEventDispatcher() { return eventDispatcher; }

  public ViewTypeRegistry getRenderer() { return renderer; }
}

/*
 * Builds a JSON-like string that records, for each condition expression in a node tree, whether it
 * is truthy in a given context. The expression list is gathered once by a depth-first walk of the
 * tree and then cached. Each later call re-evaluates the same expressions against the context it
 * is given.
 */
package com.meituan.android.mrn.component.list.turbo;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import rx.functions.Func1;

public class TypeStringCalculator {
    /**
     * Filled on the first buildTypeString call from that call's node and reused after that, so
     * later calls ignore the structure of the node they pass.
     */
    List<String> expressionKeys;

    public String buildTypeString(TurboContext context, TurboNode node) {
        if (expressionKeys == null) {
            expressionKeys = collectExpressions(node);
        }
        StringBuilder builder = new StringBuilder();
        boolean isFirst = true;
        builder.append("{");
        for (String key : expressionKeys) {
            if (isFirst) {
                isFirst = false;
            } else {
                builder.append(",");
            }

            // Each key is evaluated as an expression and converted before the truthiness test; for
            // keys "a" (evaluates to "x") and "b" (evaluates to 0) the result is
            // {"a":true,"b":false}.
            Object value = ValueConverter.convert(ExpressionEvaluator.evaluate(context, key));
            boolean isTruthy = isTruthy(value);
            builder.append("\"").append(key).append("\":").append(isTruthy ? "true" : "false");
        }
        builder.append("}");
        return builder.toString();
    }

    /**
     * Maps and arrays count as true even when empty; empty strings and zero count as false; NaN is
     * unequal to 0, so it counts as true; any other type counts as false.
     */
    private static boolean isTruthy(Object value) {
        if (value == null) return false;
        if (value instanceof Map) return true;
        if (value instanceof Collection) return true;
        if (value instanceof ReadableArray) return true;
        if (value instanceof ReadableMap) return true;
        if (value instanceof String) {
            return  ((String) value).length() > 0;
        }
        if (value instanceof Number) {
            return  ((Number) value).doubleValue() != 0;
        }
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        return false;
    }

    private List<String> collectExpressions(TurboNode node) {
        List<String> list = new ArrayList<>();
        collectExpressionsInto(node, new Func1<String, Void>() {
            @Override
            public Void call(String s) {
                list.add(s);
                return null;
            }
        });
        return list;
    }

    private void collectExpressionsInto(TurboNode node, Func1<String, Void> callback) {
        // Only expression nodes contribute, and lif takes precedence over lnotif on the same node;
        // children of lif and lnotif nodes are still visited.
        if ("MRNListExpression".equals(node.mModuleName)) {
            ReadableMap rawProps = node.rawProps;
            if (rawProps != null) {
                if (rawProps.hasKey("lif")) {
                    callback.call(rawProps.getString("lif"));
                } else if (rawProps.hasKey("lnotif")) {
                    callback.call(rawProps.getString("lnotif"));
                } else if (rawProps.hasKey("lfor")) { //lfor节点的子树不再处理
                    return;
                }
            }
        }
        // Pre-order recursion keeps keys in tree order; an expression that appears twice is
        // recorded twice.
        List<TurboNode> children = node.mChildren;
        if (children != null && children.size() != 0) {
            for (int i = 0, count = children.size(); i < count; i++) {
                collectExpressionsInto(children.get(i), callback);
            }
        }
    }
}

/*
 * Assigns integer view type ids to nodes from their template id and the current truthiness of
 * their condition expressions. One TypeStringCalculator is kept per template id, and each distinct
 * template id and type string pair is mapped to an id that no other pair in the registry shares.
 */
package com.meituan.android.mrn.component.list.turbo;

import com.facebook.common.logging.FLog;

import java.util.HashMap;
import java.util.HashSet;

public class ViewTypeRegistry {
    /**
     * Cache from template id plus type string to its assigned id.
     */
    private final HashMap<String, Integer> typeStrToId = new HashMap<>();
    private final HashSet<Integer> usedTypeIds = new HashSet<>();
    private final HashMap<String, TypeStringCalculator> typeStrCalculators = new HashMap<>();

    public ViewTypeRegistry() {
        // Reserves 0, 1 and 2 so generated ids never take them; 0 is also what null inputs return.
        usedTypeIds.add(0);
        usedTypeIds.add(1);
        usedTypeIds.add(2);
    }

    public int getUniqueTypeId(String templateId, String typeStr) {
        if (typeStr == null || templateId == null) return 0;
        // The two parts are joined without a separator, so "ab" + "c" and "a" + "bc" give the same
        // key.
        String id = templateId + typeStr;
        Integer value = typeStrToId.get(id);
        if (value != null) return value;

        StringBuilder pre = new StringBuilder("" + id);
        int typeId = id.hashCode();

        // Rehash with a growing prefix until the id no longer collides with a used one
        while (usedTypeIds.contains(typeId)) {
            // When hash h is taken, the decimal text of h is prepended and the result rehashed;
            // this repeats until an unused id appears.
            pre.insert(0, typeId);
            typeId = pre.toString().hashCode();
        }

        usedTypeIds.add(typeId);
        typeStrToId.put(id, typeId);

        return typeId;
    }


    /**
     * 获取节点唯一viewType
     * 同templateId节点，只要ifCond与notifCond对应的上下文中的值不同，则为不同的viewType
     */
    public int getViewType(TurboContext context, TurboNode node) {
        if (typeStrCalculators == null || node == null) {
            FLog.d("[ViewTypeRegistry@getViewType]", "typeStrCalculatorMap为空");
            return 0;
        }
        // A node with a null template id shares the calculator stored under the null key.
        TypeStringCalculator calc = typeStrCalculators.get(node.mTemplateId);
        if (calc == null) {
            calc = new TypeStringCalculator();
            typeStrCalculators.put(node.mTemplateId, calc);
        }
        String typeStr = calc.buildTypeString(context, node);
        return getUniqueTypeId(node.mTemplateId, typeStr);
    }
}

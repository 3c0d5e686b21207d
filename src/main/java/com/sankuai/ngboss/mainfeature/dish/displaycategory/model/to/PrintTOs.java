package com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to;

import java.util.ArrayList;
import java.util.List;

/**
 * The store's kitchen print configurations, and the config types new dishes print with (none:
 * printing starts off).
 */
public class PrintTOs {
    public List<PrintTO> printConfigs;
    public List<Integer> defaultConfigTypes;

    public List<PrintTO> getPrintConfigs() {
        return printConfigs;
    }

    public List<Integer> getDefaultConfigTypes() {
        return defaultConfigTypes;
    }

    /**
     * The configurations a new dish starts with; empty when there are none.
     */
    public static List<PrintTO> getDefaultPrintConfig(List<PrintTO> configs) {
        List<PrintTO> defaults = new ArrayList<>();
        if (configs != null) {
            for (PrintTO config : configs) {
                if (config.isDefaultConfig()) {
                    defaults.add(config);
                }
            }
        }
        return defaults;
    }

    /**
     * The configurations as a list of their own, or null when there are none.
     */
    public static List<PrintTO> toPrintTOList(List<PrintTO> configs) {
        return configs == null ? null : new ArrayList<>(configs);
    }

    public static List<PrintTO> toPrintConfigs(List<PrintTO> configs) {
        return toPrintTOList(configs);
    }
}

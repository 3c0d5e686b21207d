package com.sankuai.ngboss.mainfeature.dish.model.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A dish (spu) with the store prices of its specs, as the dish library holds them.
 */
public class SpuTO {
    private Long id;
    private String name;
    private List<PoiSpuPriceTO> poiSpuPriceTOs = new ArrayList<>();

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<PoiSpuPriceTO> getPoiSpuPriceTOs() {
        return poiSpuPriceTOs == null ? new ArrayList<>() : poiSpuPriceTOs;
    }

    public void setPoiSpuPriceTOs(List<PoiSpuPriceTO> poiSpuPriceTOs) {
        this.poiSpuPriceTOs = poiSpuPriceTOs;
    }
}

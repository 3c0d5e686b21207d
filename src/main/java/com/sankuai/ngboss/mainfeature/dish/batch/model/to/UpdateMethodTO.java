package com.sankuai.ngboss.mainfeature.dish.batch.model.to;

import com.sankuai.ngboss.mainfeature.dish.model.bean.MethodTO;

import java.util.ArrayList;
import java.util.List;

/**
 * The method settings of a dish: whether several methods may be chosen (method 2) or one (1),
 * whether a method is required (methodRequired 1) and the methods.
 */
public class UpdateMethodTO {
    public int method;
    public int methodRequired;
    public List<MethodTO> methods;

    public int getMethod() {
        return method;
    }

    public void setMethod(int method) {
        this.method = method;
    }

    public int getMethodRequired() {
        return methodRequired;
    }

    public void setMethodRequired(int methodRequired) {
        this.methodRequired = methodRequired;
    }

    public ArrayList<MethodTO> getMethods() {
        return methods == null ? null : new ArrayList<>(methods);
    }

    public void setMethods(List<MethodTO> methods) {
        this.methods = methods;
    }
}

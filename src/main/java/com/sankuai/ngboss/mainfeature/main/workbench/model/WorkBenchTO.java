/*
 * Read-only shape of the workbench layout. Each section holds one component, and that component's
 * categories hold the entries. Nothing here sets a default, so any level may be null. The getters
 * return the held objects themselves.
 */
package com.sankuai.ngboss.mainfeature.main.workbench.model;

import java.util.List;

/**
 * The workbench layout: the account section, and the optional section whose component lists the
 * function categories.
 */
public class WorkBenchTO {
    private LayoutDetail accountLayoutDetail;
    private LayoutDetail optionalLayoutDetail;

    public LayoutDetail getAccountLayoutDetail() {
        return accountLayoutDetail;
    }

    public LayoutDetail getOptionalLayoutDetail() {
        return optionalLayoutDetail;
    }

    /**
     * Shared by both sections, so the account section is read through the same component and
     * categories shape.
     */
    public static class LayoutDetail {
        private CategoryComponent component;

        public CategoryComponent getComponent() {
            return component;
        }
    }

    public static class CategoryComponent {
        private List<Category> categories;

        public List<Category> getCategories() {
            return categories;
        }
    }
}

/*
 * Stand-in for android.databinding.DataBinderMapperImpl, which the data-binding compiler writes
 * into an app: the mapper DataBindingUtil loads, made of the mappers of the app's modules (each
 * also adds the mappers it depends on; one added twice counts once). A module whose mapper is
 * not in the build adds nothing.
 */
package android.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.sankuai.ngboss.DataBinderMapperImpl");
        addMapper("com.sankuai.ngboss.login.DataBinderMapperImpl");
        addMapper("com.sankuai.ngboss.widgets.DataBinderMapperImpl");
    }
}

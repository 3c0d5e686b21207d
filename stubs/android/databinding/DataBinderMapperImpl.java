/*
 * Stand-in for android.databinding.DataBinderMapperImpl, which the data-binding compiler writes
 * into an app: the mapper DataBindingUtil loads, made of the app's module mappers (each of which
 * adds the mappers it depends on). A module whose mapper is not in the build adds nothing.
 */
package android.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.sankuai.ngboss.DataBinderMapperImpl");
        addMapper("com.sankuai.ngboss.login.DataBinderMapperImpl");
    }
}

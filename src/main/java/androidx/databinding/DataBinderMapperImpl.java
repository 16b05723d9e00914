package androidx.databinding;

/**
 * The app's merged mapper, which DataBindingUtil instantiates by this name; a Gradle build would
 * generate it. It adds the app's own mapper, whose collectDependencies brings in the module mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.dalvafen.eseecloud30.DataBinderMapperImpl());
    }
}

package androidx.databinding;

/**
 * The app's data binding mapper chain, the one DataBindingUtil creates: the app module's mapper
 * and, through its dependencies, the base adapters' mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    public DataBinderMapperImpl() {
        addMapper(new com.torlania.java.DataBinderMapperImpl());
    }
}

package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: it starts from the app module's mapper, which brings in the
 * feature modules' mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.velvenia.pictroEdit.DataBinderMapperImpl());
    }
}

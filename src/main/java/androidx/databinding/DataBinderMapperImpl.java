package androidx.databinding;

/**
 * The app's merged mapper, which DataBindingUtil asks for every data-bound layout: it adds the
 * mapper of each module of the app, and each of those adds the mappers of its dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.obvadex.main.DataBinderMapperImpl());
    addMapper(new com.obvadex.mine.DataBinderMapperImpl());
    addMapper(new com.obvadex.middle.DataBinderMapperImpl());
    addMapper(new com.example.module_integral.DataBinderMapperImpl());
    addMapper(new com.priteren.daemon.core.DataBinderMapperImpl());
    addMapper(new com.alvovik.DataBinderMapperImpl());
    addMapper(new com.obvadex.unboxing.DataBinderMapperImpl());
  }
}

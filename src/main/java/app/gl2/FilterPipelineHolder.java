/*
 * Builds a FilterGroup containing one plain BaseFilter and exposes it as pipeline.
 */
package app.gl2;

public final class FilterPipelineHolder {
  
  public FilterGroup pipeline;
  
  public FilterPipelineHolder() {
    FilterGroup filterPipeline = new FilterGroup();
    filterPipeline.addFilter(new BaseFilter());
    this.pipeline = filterPipeline;
  }
}

/*
 * Pairs a Name with a java.lang.annotation.Annotation and exposes it as an annotation argument.
 */
package reflection;

import java.lang.annotation.Annotation;

import names.Name;
import structure.AnnotationArgument;

/**
 * Named item whose value is an annotation.
 */
public final class AnnotationProperty extends NamedItem implements AnnotationArgument {
  public final Annotation annotation;

  public AnnotationProperty(final Name name,
          final Annotation annotation) {
    super(name);

    this.annotation = annotation;
  }

  @Override
  public final AnnotationItem getAnnotation() {
    // Builds a new AnnotationItem around the stored annotation on each call.
    return new AnnotationItem(this.annotation);
  }
}

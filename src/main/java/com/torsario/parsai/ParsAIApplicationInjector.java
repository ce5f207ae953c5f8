package com.torsario.parsai;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated entry point for the dependency injection for the Application.
 */
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = ParsAIApplication.class
)
@GeneratedEntryPoint
public interface ParsAIApplicationInjector {
  /**
   * Called once, from BaseParsAIApplication.onCreate.
   */
  void injectParsAIApplication(ParsAIApplication parsAIApplication);
}

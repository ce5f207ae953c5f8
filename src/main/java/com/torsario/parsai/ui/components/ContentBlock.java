/*
 * Empty abstract base type that Text and CodeBlock extend to form the content variants.
 */
package com.torsario.parsai.ui.components;

public abstract class ContentBlock {
}

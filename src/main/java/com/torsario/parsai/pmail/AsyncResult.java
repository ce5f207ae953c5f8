package com.torsario.parsai.pmail;

/**
 * Base class for async operation results: success, error or loading.
 */
public abstract class AsyncResult<T> {
}

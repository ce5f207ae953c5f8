/*
 * Callable that returns signedCount divided by orderCount as a float, e.g. 3 of 12 gives 0.25.
 */
package com.torsario.parsai.orders.ui

private class SignedProgressLambda(
    private val signedCount: Int,
    private val orderCount: Int
) : () -> Float {
    override fun invoke(): Float = signedCount.toFloat() / orderCount.toFloat()
}

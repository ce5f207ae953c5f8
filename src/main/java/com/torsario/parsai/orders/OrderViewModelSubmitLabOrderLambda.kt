/*
 * Supplies a single shared function object that maps a lab test to its name.
 */
package com.torsario.parsai.orders

object OrderViewModelSubmitLabOrderLambda : (LabTest) -> CharSequence {
            override fun invoke(test: LabTest) = test.name
        }

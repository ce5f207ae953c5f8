package com.torsario.parsai.scribe

import functions.CombineTransform
import functions.FlowPredicate
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.`FlowKt__ZipKt$combine$$inlined$combineUnsafe$FlowKt__ZipKt$1$2`

/**
 * Flow whose collection depends on [mode]: 0 combines the flows in [source] for a [ScribeViewModel],
 * 1 collects the single flow in [source] through a flag-guarded collector using [operation],
 * any other mode combines the flows in [source] with the transform in [operation].
 */
class MultiSourceFlow(
    val mode: Int,
    val source: Any?,
    val operation: Any?,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (mode) {
            0 -> {
                // In mode 0 the source must be an array of flows; any other type fails here with a
                // cast exception.
                val flows = source as Array<Flow<Any?>>
                kotlinx.coroutines.flow.internal.b_2.a(
                    flows,
                    `ScribeViewModel$1$invokeSuspend$$inlined$combine$1$2`(flows),
                    `ScribeViewModel$1$invokeSuspend$$inlined$combine$1$3`(null, operation as ScribeViewModel),
                    collector,
                )
            }
            1 -> {
                // The flag lives for a single collection, so each new collector starts with it
                // unset.
                val flag = Ref.BooleanRef()
                (source as Flow<Any?>).collect(
                    kotlinx.coroutines.flow.p0_2(flag, collector, operation as FlowPredicate),
                )
            }
            else -> {
                // The default branch covers every mode except 0 and 1, so an unexpected mode is
                // read as a plain combine.
                kotlinx.coroutines.flow.internal.b_2.a(
                    source as Array<Flow<Any?>>,
                    kotlinx.coroutines.flow.u_2.d(),
                    `FlowKt__ZipKt$combine$$inlined$combineUnsafe$FlowKt__ZipKt$1$2`(null, operation as CombineTransform),
                    collector,
                )
            }
        }
    }
}

/*
 * Holds an implementation whose getTopicsAsync passes a block that calls manager.t0 with the
 * request through wrapper calls, and returns their result as db.a_2 of b_2.
 */
package app.privacy.topics

import app.billing.e_2
import d2.a_2
import d2.b_2
import d2.f_2
import lj.c0_2
import qj.n_2

abstract class TopicsManagerFutures {

    class Api33Ext4JavaImpl(manager: f_2) : TopicsManagerFutures() {

        @JvmField
        val manager: e_2 = manager

        fun getTopicsAsync(request: a_2): db.a_2<b_2> {
            return eb.b_2.e(
                a4.c0_2.b(c0_2.a(n_2.a), null, { manager.t0(request) }, 3),
            )
        }
    }
}

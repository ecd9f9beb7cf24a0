package I1

import event.batch.ApiClient

/** ApiClient's state holder and its payload (the preferences) under the short names this package uses. */
val ApiClient.Companion.w_2: ApiClient
    get() = ApiClient.stateHolder

val ApiClient.t_3: Any?
    get() = payload

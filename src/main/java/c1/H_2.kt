package c1

/** The SDK's multi-role client (ApiClient, also named SdkWrapper) under the short name I1 uses. */
typealias H_2 = event.batch.ApiClient

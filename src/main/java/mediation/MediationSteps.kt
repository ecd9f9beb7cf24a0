package mediation

// The mediation steps are the one ad-flow step type (adapter.AdapterStart).
typealias MediationStart = adapter.AdapterStart
typealias MediationLoad = adapter.AdapterStart
typealias MediationFinish = adapter.AdapterStart

package bidding

// The bidding steps are the one ad-flow step type (adapter.AdapterStart).
typealias BiddingStart = adapter.AdapterStart
typealias BiddingLoad = adapter.AdapterStart
typealias BiddingFinish = adapter.AdapterStart

package screenflash

/** The flash route reads the colour chosen on the screen-flash page from the same view model. */
typealias FlashRepository = app.screenflash.AlertState

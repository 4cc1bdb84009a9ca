package app.core

/** AppHelpers.describeApiError chama o objeto de mensagens de erro por este nome. */
typealias ErrorMessages = app.errors.ErrorMessages

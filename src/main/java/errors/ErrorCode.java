package errors;

/** Error codes dispatched by the partner service connection. */
public enum ErrorCode {
  ONE_DT_GENERAL_ERROR
}

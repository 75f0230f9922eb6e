package validation

import wk0.j_2

// Non-null parameter types make the compiler reject null arguments.
fun checkParameters(
  first: String,
  firstName: String,
  second : String,
  secondName : String,
  third : j_2,
  thirdName : String
) {
  
}

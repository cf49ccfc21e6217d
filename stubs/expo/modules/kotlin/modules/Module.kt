/* Stand-in for Expo's module API (expo-modules-core): called members only. */
package expo.modules.kotlin.modules

import android.content.Context

class AppContext(val reactContext: Context?)

abstract class Module {
  lateinit var appContext: AppContext

  abstract fun definition(): ModuleDefinitionData
}

class ModuleDefinitionData {
  lateinit var name: String
  val asyncFunctions = HashMap<String, (List<Any?>) -> Any?>()

  fun Name(name: String) {
    this.name = name
  }

  @Suppress("UNCHECKED_CAST")
  fun <P0, P1, R> AsyncFunction(name: String, body: (P0, P1) -> R) {
    // Casts unchecked, unlike Expo, which converts and checks each argument before calling.
    asyncFunctions[name] = { args -> body(args[0] as P0, args[1] as P1) }
  }
}

fun ModuleDefinition(block: ModuleDefinitionData.() -> Unit) = ModuleDefinitionData().apply(block)

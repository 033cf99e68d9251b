package unnamed;

final class NoopTracer implements Tracer {
}
